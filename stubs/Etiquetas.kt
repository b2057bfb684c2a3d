// Stand-in for the Servico.svc backend: the functions of the Etiquetas screens.
package stubs

fun registaEtiquetas(s: ServicoStub) {
}
